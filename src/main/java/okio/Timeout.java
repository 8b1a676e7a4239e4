package okio;

/**
 * Time limit of a source or sink.
 */
public class Timeout {
}
