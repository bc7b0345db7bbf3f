package flow;

/**
 * Stand-in for the flow layout library's BaseConfig type.
 */
public interface BaseConfig {
}
