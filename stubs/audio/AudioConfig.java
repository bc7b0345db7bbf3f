package audio;

/**
 * Stand-in for Media3's audio track config: the settings a released track was made with.
 */
public final class AudioConfig {
}
