package app.core;

/** The presenter side of a screen (MVP); the app's presenters declare no shared members. */
public interface PresenterContract {
}
