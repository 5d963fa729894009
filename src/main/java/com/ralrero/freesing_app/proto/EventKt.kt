// Kotlin DSL for Event, in the form protoc's kotlin_lite output takes.

package com.ralrero.freesing_app.proto

/**
 * Runs block on a Dsl around Event.newBuilder(), then builds the Event; the hyphen in its JvmName
 * keeps Java callers from naming it.
 */
@kotlin.jvm.JvmName("-initializeevent")
public inline fun event(block: com.ralrero.freesing_app.proto.EventKt.Dsl.() -> kotlin.Unit): com.ralrero.freesing_app.proto.Event =
  com.ralrero.freesing_app.proto.EventKt.Dsl._create(com.ralrero.freesing_app.proto.Event.newBuilder()).apply { block() }._build()
public object EventKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.ralrero.freesing_app.proto.Event.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.freesing_app.proto.Event.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.freesing_app.proto.Event = _builder.build()

    /**
     * Takes a whole EventInfo, such as one built with eventInfo { ... }; assigning replaces the
     * nested message rather than merging into it.
     */
    public var eventInfo: com.ralrero.freesing_app.proto.EventInfo
      @JvmName("getEventInfo")
      get() = _builder.getEventInfo()
      @JvmName("setEventInfo")
      set(value) {
        _builder.setEventInfo(value)
      }

    /**
     * Like eventInfo, holds a whole ContentInfo, for example one from contentInfo { ... }, set
     * through the builder.
     */
    public var contentInfo: com.ralrero.freesing_app.proto.ContentInfo
      @JvmName("getContentInfo")
      get() = _builder.getContentInfo()
      @JvmName("setContentInfo")
      set(value) {
        _builder.setContentInfo(value)
      }
  }
}
