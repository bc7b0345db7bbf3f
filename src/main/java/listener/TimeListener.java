package listener;

/**
 * Told at each tick of a clock.
 */
public interface TimeListener {

    void onTick();
}
