package app.karaoke.room.ui

/**
 * Which page of chat messages a load brought.
 *
 */
sealed class ChatPageStatus {
    /**
     * Both are stateless objects, so states compare by identity and a when over them is
     * exhaustive.
     */
    object FirstPage : ChatPageStatus()
    object OlderPage : ChatPageStatus()
}
