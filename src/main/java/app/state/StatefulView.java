package app.state;

// a view whose state a ViewState holds
public interface StatefulView {
}
