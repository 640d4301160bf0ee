package app.io.buffer;

/** How long a Sink or Source may wait; its members are not called yet. */
public class Timeout {
}
