package app.io.buffer;

/** The deadline a Sink or Source hands out; nothing here asks it for one yet. */
public class Timeout {
}
