// Kotlin DSL for EventInfo, in the form protoc's kotlin_lite output takes.

package com.ralrero.freesing_app.proto

/**
 * Runs block on a Dsl around EventInfo.newBuilder(), then builds; fields that block leaves alone
 * keep the values EventInfo's constructor sets.
 */
@kotlin.jvm.JvmName("-initializeeventinfo")
public inline fun eventInfo(block: com.ralrero.freesing_app.proto.EventInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.freesing_app.proto.EventInfo =
  com.ralrero.freesing_app.proto.EventInfoKt.Dsl._create(com.ralrero.freesing_app.proto.EventInfo.newBuilder()).apply { block() }._build()
public object EventInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.ralrero.freesing_app.proto.EventInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.freesing_app.proto.EventInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the same builder block has written to; _create and _build are PublishedApi so
     * the inline eventInfo can call them.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.freesing_app.proto.EventInfo = _builder.build()

    /**
     * Writes pass through Builder.setAction, which calls copyOnWrite and then EventInfo.setAction;
     * that calls value.getClass(), so a null slipped past Kotlin's non-null String throws
     * NullPointerException.
     */
    public var action: kotlin.String
      @JvmName("getAction")
      get() = _builder.getAction()
      @JvmName("setAction")
      set(value) {
        _builder.setAction(value)
      }

    public var event: kotlin.String
      @JvmName("getEvent")
      get() = _builder.getEvent()
      @JvmName("setEvent")
      set(value) {
        _builder.setEvent(value)
      }

    /**
     * Field 3, current_page_name; reading it returns the builder's current value.
     */
    public var currentPageName: kotlin.String
      @JvmName("getCurrentPageName")
      get() = _builder.getCurrentPageName()
      @JvmName("setCurrentPageName")
      set(value) {
        _builder.setCurrentPageName(value)
      }
  }
}
