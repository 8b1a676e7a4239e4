package g;

/**
 * Time limit of a source or sink.
 */
public class Timeout {
}
