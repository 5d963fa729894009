package com.ralrero.freesing_app.proto;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class Event extends GeneratedMessageLite<Event, Event.Builder> implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 11;
    public static final int CONTENT_INFO_FIELD_NUMBER = 2;
    public static final int CUSTOM_GLOBAL_FIELD_NUMBER = 3;
    private static final Event DEFAULT_INSTANCE;
    public static final int DISTINCT_ID_FIELD_NUMBER = 6;
    public static final int EVENT_DURATION_FIELD_NUMBER = 7;
    public static final int EVENT_FIELD_NUMBER = 8;
    public static final int EVENT_INFO_FIELD_NUMBER = 13;
    public static final int PAGE_NAME_FIELD_NUMBER = 10;
    private static volatile Parser<Event> PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 5;
    public static final int SEARCHINFO_FIELD_NUMBER = 12;
    public static final int SOURCE_FIELD_NUMBER = 9;
    public static final int TIME_FIELD_NUMBER = 1;
    public static final int WEB_INFO_FIELD_NUMBER = 4;
    private String action_ = "";
    private ContentInfo contentInfo_;
    private CustomGlobal customGlobal_;
    private String distinctId_ = "";
    private double eventDuration_;
    private String event_ = "";
    private EventInfo eventInfo_;
    private String pageName_ = "";
    private String platform_ = "";
    private MapFieldLite<String, String> searchInfo_ = MapFieldLite.emptyMapField();
    private String source_ = "";
    private long time_;
    private WebInfo webInfo_;

    /** Default entry for the searchInfo map field. */
    public static final class SearchInfoDefaults {
        public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Event, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Event.DEFAULT_INSTANCE);
        }

        public ContentInfo getContentInfo() {
            return instance.getContentInfo();
        }

        public Builder setContentInfo(ContentInfo value) {
            copyOnWrite();
            instance.setContentInfo(value);
            return this;
        }

        public Builder setContentInfo(ContentInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setContentInfo(builderForValue.build());
            return this;
        }

        public EventInfo getEventInfo() {
            return instance.getEventInfo();
        }

        public Builder setEventInfo(EventInfo value) {
            copyOnWrite();
            instance.setEventInfo(value);
            return this;
        }

        public Builder setEventInfo(EventInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setEventInfo(builderForValue.build());
            return this;
        }
    }

    private Event() {
    }

    private void clearAction() {
        this.action_ = getDefaultInstance().getAction();
    }

    private void clearContentInfo() {
        this.contentInfo_ = null;
    }

    private void clearCustomGlobal() {
        this.customGlobal_ = null;
    }

    private void clearDistinctId() {
        this.distinctId_ = getDefaultInstance().getDistinctId();
    }

    private void clearEvent() {
        this.event_ = getDefaultInstance().getEvent();
    }

    private void clearEventDuration() {
        this.eventDuration_ = 0.0d;
    }

    private void clearEventInfo() {
        this.eventInfo_ = null;
    }

    private void clearPageName() {
        this.pageName_ = getDefaultInstance().getPageName();
    }

    private void clearPlatform() {
        this.platform_ = getDefaultInstance().getPlatform();
    }

    private void clearSource() {
        this.source_ = getDefaultInstance().getSource();
    }

    private void clearTime() {
        this.time_ = 0;
    }

    private void clearWebInfo() {
        this.webInfo_ = null;
    }

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeContentInfo(ContentInfo contentInfo) {
        contentInfo.getClass();
        ContentInfo current = this.contentInfo_;
        if (current == null || current == ContentInfo.getDefaultInstance()) {
            this.contentInfo_ = contentInfo;
        } else {
            ContentInfo.Builder builder = ContentInfo.newBuilder(this.contentInfo_);
            builder.mergeFrom(contentInfo);
            this.contentInfo_ = builder.buildPartial();
        }
    }

    private void mergeCustomGlobal(CustomGlobal customGlobal) {
        customGlobal.getClass();
        CustomGlobal current = this.customGlobal_;
        if (current == null || current == CustomGlobal.getDefaultInstance()) {
            this.customGlobal_ = customGlobal;
        } else {
            CustomGlobal.Builder builder = CustomGlobal.newBuilder(this.customGlobal_);
            builder.mergeFrom(customGlobal);
            this.customGlobal_ = builder.buildPartial();
        }
    }

    private void mergeEventInfo(EventInfo eventInfo) {
        eventInfo.getClass();
        EventInfo current = this.eventInfo_;
        if (current == null || current == EventInfo.getDefaultInstance()) {
            this.eventInfo_ = eventInfo;
        } else {
            EventInfo.Builder builder = EventInfo.newBuilder(this.eventInfo_);
            builder.mergeFrom(eventInfo);
            this.eventInfo_ = builder.buildPartial();
        }
    }

    private void mergeWebInfo(WebInfo webInfo) {
        webInfo.getClass();
        WebInfo current = this.webInfo_;
        if (current == null || current == WebInfo.getDefaultInstance()) {
            this.webInfo_ = webInfo;
        } else {
            WebInfo.Builder builder = WebInfo.newBuilder(this.webInfo_);
            builder.mergeFrom(webInfo);
            this.webInfo_ = builder.buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Event event) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(event);
    }

    public static Event parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Event parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static Event parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAction(String value) {
        value.getClass();
        this.action_ = value;
    }

    private void setActionBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.action_ = bytes.toStringUtf8();
    }

    public final void setContentInfo(ContentInfo contentInfo) {
        contentInfo.getClass();
        this.contentInfo_ = contentInfo;
    }

    private void setCustomGlobal(CustomGlobal customGlobal) {
        customGlobal.getClass();
        this.customGlobal_ = customGlobal;
    }

    private void setDistinctId(String value) {
        value.getClass();
        this.distinctId_ = value;
    }

    private void setDistinctIdBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.distinctId_ = bytes.toStringUtf8();
    }

    private void setEvent(String value) {
        value.getClass();
        this.event_ = value;
    }

    private void setEventBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.event_ = bytes.toStringUtf8();
    }

    private void setEventDuration(double value) {
        this.eventDuration_ = value;
    }

    public final void setEventInfo(EventInfo eventInfo) {
        eventInfo.getClass();
        this.eventInfo_ = eventInfo;
    }

    private void setPageName(String value) {
        value.getClass();
        this.pageName_ = value;
    }

    private void setPageNameBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.pageName_ = bytes.toStringUtf8();
    }

    private void setPlatform(String value) {
        value.getClass();
        this.platform_ = value;
    }

    private void setPlatformBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.platform_ = bytes.toStringUtf8();
    }

    private void setSource(String value) {
        value.getClass();
        this.source_ = value;
    }

    private void setSourceBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.source_ = bytes.toStringUtf8();
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    private void setWebInfo(WebInfo webInfo) {
        webInfo.getClass();
        this.webInfo_ = webInfo;
    }

    public boolean containsSearchInfo(String key) {
        key.getClass();
        return internalGetSearchInfo().containsKey(key);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                // Schema of the message fields for the lite runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\r\0\0\u0001\r\r\u0001\0\0\u0001\u0002\u0002\t\u0003\t\u0004\t\u0005\u0208\u0006\u0208\u0007\0\b\u0208\t\u0208\n\u0208\u000b\u0208\f2\r\t", new Object[]{"time_", "contentInfo_", "customGlobal_", "webInfo_", "platform_", "distinctId_", "eventDuration_", "event_", "source_", "pageName_", "action_", "searchInfo_", SearchInfoDefaults.defaultEntry, "eventInfo_"});
            case NEW_MUTABLE_INSTANCE:
                return new Event();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Event> parser = PARSER;
                if (parser == null) {
                    synchronized (Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    public String getAction() {
        return this.action_;
    }

    @Deprecated
    public ByteString getActionBytes() {
        return ByteString.copyFromUtf8(this.action_);
    }

    public ContentInfo getContentInfo() {
        ContentInfo contentInfo = this.contentInfo_;
        return contentInfo == null ? ContentInfo.getDefaultInstance() : contentInfo;
    }

    public CustomGlobal getCustomGlobal() {
        CustomGlobal customGlobal = this.customGlobal_;
        return customGlobal == null ? CustomGlobal.getDefaultInstance() : customGlobal;
    }

    public String getDistinctId() {
        return this.distinctId_;
    }

    public ByteString getDistinctIdBytes() {
        return ByteString.copyFromUtf8(this.distinctId_);
    }

    public String getEvent() {
        return this.event_;
    }

    public ByteString getEventBytes() {
        return ByteString.copyFromUtf8(this.event_);
    }

    public double getEventDuration() {
        return this.eventDuration_;
    }

    public EventInfo getEventInfo() {
        EventInfo eventInfo = this.eventInfo_;
        return eventInfo == null ? EventInfo.getDefaultInstance() : eventInfo;
    }

    @Deprecated
    public String getPageName() {
        return this.pageName_;
    }

    @Deprecated
    public ByteString getPageNameBytes() {
        return ByteString.copyFromUtf8(this.pageName_);
    }

    public String getPlatform() {
        return this.platform_;
    }

    public ByteString getPlatformBytes() {
        return ByteString.copyFromUtf8(this.platform_);
    }

    @Deprecated
    public Map<String, String> getSearchInfo() {
        return getSearchInfoMap();
    }

    public int getSearchInfoCount() {
        return internalGetSearchInfo().size();
    }

    public Map<String, String> getSearchInfoMap() {
        return Collections.unmodifiableMap(internalGetSearchInfo());
    }

    public String getSearchInfoOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetSearchInfo();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getSearchInfoOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetSearchInfo();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    @Deprecated
    public String getSource() {
        return this.source_;
    }

    @Deprecated
    public ByteString getSourceBytes() {
        return ByteString.copyFromUtf8(this.source_);
    }

    public long getTime() {
        return this.time_;
    }

    public WebInfo getWebInfo() {
        WebInfo webInfo = this.webInfo_;
        return webInfo == null ? WebInfo.getDefaultInstance() : webInfo;
    }

    public boolean hasContentInfo() {
        return this.contentInfo_ != null;
    }

    public boolean hasCustomGlobal() {
        return this.customGlobal_ != null;
    }

    public boolean hasEventInfo() {
        return this.eventInfo_ != null;
    }

    public boolean hasWebInfo() {
        return this.webInfo_ != null;
    }

    private Map<String, String> getMutableSearchInfoMap() {
        return internalGetMutableSearchInfo();
    }

    private MapFieldLite<String, String> internalGetSearchInfo() {
        return this.searchInfo_;
    }

    // Swaps in a mutable copy before the map is first written to.
    private MapFieldLite<String, String> internalGetMutableSearchInfo() {
        MapFieldLite<String, String> map = this.searchInfo_;
        if (!map.isMutable()) {
            this.searchInfo_ = map.mutableCopy();
        }
        return this.searchInfo_;
    }

    public static Event parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static Event parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Event parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Event parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Event parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Event parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Event parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Event parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static Event parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    static {
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        GeneratedMessageLite.registerDefaultInstance(Event.class, event);
    }
}
