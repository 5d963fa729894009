// Kotlin DSL for ContentInfo, in the form protoc's kotlin_lite output takes.

package com.ralrero.freesing_app.proto

/**
 * Runs block on a Dsl around a new ContentInfo builder, then builds; fields that block leaves
 * alone keep the builder's defaults. The hyphen in its JvmName keeps Java callers from naming it.
 */
@kotlin.jvm.JvmName("-initializecontentinfo")
public inline fun contentInfo(block: com.ralrero.freesing_app.proto.ContentInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.freesing_app.proto.ContentInfo =
  com.ralrero.freesing_app.proto.ContentInfoKt.Dsl._create(com.ralrero.freesing_app.proto.ContentInfo.newBuilder()).apply { block() }._build()
public object ContentInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.ralrero.freesing_app.proto.ContentInfo.Builder
  ) {
    /**
     * _create and _build are internal but PublishedApi, so the inline contentInfo can reach them
     * from callers' code; the private constructor leaves _create as the only way to get a Dsl.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.freesing_app.proto.ContentInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.freesing_app.proto.ContentInfo = _builder.build()

    /**
     * Each property goes straight to the builder, so reading id inside the block gives the value
     * set earlier in the same block.
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }

    public var status: kotlin.String
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }

    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
  }
}
