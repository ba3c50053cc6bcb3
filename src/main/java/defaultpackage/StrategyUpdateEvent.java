package defaultpackage;

/**
 * Posted by ConfigManager when a newly saved config replaced the previous one.
 */
public class StrategyUpdateEvent {
}
