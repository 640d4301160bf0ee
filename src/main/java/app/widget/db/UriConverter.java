package app.widget.db;

// Uri <-> String converter instance held by the DAO; the conversions themselves are done inline where they are used.
public final class UriConverter {
}
