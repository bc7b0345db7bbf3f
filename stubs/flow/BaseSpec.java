package flow;

/**
 * Stand-in for the flow layout library's BaseSpec type.
 */
public interface BaseSpec {
}
