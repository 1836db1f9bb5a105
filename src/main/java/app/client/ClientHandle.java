package app.client;

/** A handle on a connected client, held by the dispatcher of kind 28. */
public final class ClientHandle {
}
