package defaultpackage;

/**
 * Posted when a config from the server was saved and is ready to be read.
 */
public class ConfigReadyEvent {
}
