package com.ralrero.freesing_app.proto;

import com.google.protobuf.GeneratedMessageLite;

import g.g.b.a2;
import g.g.b.d0;
import g.g.b.e1;
import g.g.b.j_2;
import g.g.b.k_2;
import g.g.b.m0;
import g.g.b.n0;
import g.g.b.s;
import g.g.b.u0;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class Event extends GeneratedMessageLite<Event, Event.Builder> implements u0 {
    public static final int ACTION_FIELD_NUMBER = 11;
    public static final int CONTENT_INFO_FIELD_NUMBER = 2;
    public static final int CUSTOM_GLOBAL_FIELD_NUMBER = 3;
    private static final Event DEFAULT_INSTANCE;
    public static final int DISTINCT_ID_FIELD_NUMBER = 6;
    public static final int EVENT_DURATION_FIELD_NUMBER = 7;
    public static final int EVENT_FIELD_NUMBER = 8;
    public static final int EVENT_INFO_FIELD_NUMBER = 13;
    public static final int PAGE_NAME_FIELD_NUMBER = 10;
    private static volatile e1<Event> PARSER = null;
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
    private n0<String, String> searchInfo_ = n0.a;
    private String source_ = "";
    private long time_;
    private WebInfo webInfo_;

    /** Default entry for the searchInfo map field. */
    public static final class SearchInfoDefaults {
        public static final m0<String, String> defaultEntry = new m0<>(a2.b_2.STRING, "", a2.b_2.STRING, "");
    }

    public static final class Builder extends GeneratedMessageLite.b_2<Event, Builder> implements u0 {
        public Builder() {
            super(Event.DEFAULT_INSTANCE);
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
        ContentInfo contentInfo2 = this.contentInfo_;
        if (contentInfo2 == null || contentInfo2 == ContentInfo.getDefaultInstance()) {
            this.contentInfo_ = contentInfo;
        } else {
            GeneratedMessageLite.b_2 builder = ContentInfo.newBuilder(this.contentInfo_);
            builder.d();
            builder.h(builder.b, contentInfo);
            this.contentInfo_ = (ContentInfo) builder.c();
        }
    }

    private void mergeCustomGlobal(CustomGlobal customGlobal) {
        customGlobal.getClass();
        CustomGlobal customGlobal2 = this.customGlobal_;
        if (customGlobal2 == null || customGlobal2 == CustomGlobal.getDefaultInstance()) {
            this.customGlobal_ = customGlobal;
        } else {
            GeneratedMessageLite.b_2 builder = CustomGlobal.newBuilder(this.customGlobal_);
            builder.d();
            builder.h(builder.b, customGlobal);
            this.customGlobal_ = (CustomGlobal) builder.c();
        }
    }

    private void mergeEventInfo(EventInfo eventInfo) {
        eventInfo.getClass();
        EventInfo eventInfo2 = this.eventInfo_;
        if (eventInfo2 == null || eventInfo2 == EventInfo.getDefaultInstance()) {
            this.eventInfo_ = eventInfo;
        } else {
            GeneratedMessageLite.b_2 builder = EventInfo.newBuilder(this.eventInfo_);
            builder.d();
            builder.h(builder.b, eventInfo);
            this.eventInfo_ = (EventInfo) builder.c();
        }
    }

    private void mergeWebInfo(WebInfo webInfo) {
        webInfo.getClass();
        WebInfo webInfo2 = this.webInfo_;
        if (webInfo2 == null || webInfo2 == WebInfo.getDefaultInstance()) {
            this.webInfo_ = webInfo;
        } else {
            GeneratedMessageLite.b_2 builder = WebInfo.newBuilder(this.webInfo_);
            builder.d();
            builder.h(builder.b, webInfo);
            this.webInfo_ = (WebInfo) builder.c();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Event event) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(event);
    }

    public static Event parseDelimitedFrom(InputStream inputStream) throws d0 {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Event parseDelimitedFrom(InputStream inputStream, s registry) throws d0 {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static Event parseFrom(ByteBuffer byteBuffer) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static e1<Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAction(String str) {
        str.getClass();
        this.action_ = str;
    }

    private void setActionBytes(j_2 bytes) {
        g.g.b.a.checkByteStringIsUtf8(bytes);
        this.action_ = bytes.t();
    }

    public final void setContentInfo(ContentInfo contentInfo) {
        contentInfo.getClass();
        this.contentInfo_ = contentInfo;
    }

    private void setCustomGlobal(CustomGlobal customGlobal) {
        customGlobal.getClass();
        this.customGlobal_ = customGlobal;
    }

    private void setDistinctId(String str) {
        str.getClass();
        this.distinctId_ = str;
    }

    private void setDistinctIdBytes(j_2 bytes) {
        g.g.b.a.checkByteStringIsUtf8(bytes);
        this.distinctId_ = bytes.t();
    }

    private void setEvent(String str) {
        str.getClass();
        this.event_ = str;
    }

    private void setEventBytes(j_2 bytes) {
        g.g.b.a.checkByteStringIsUtf8(bytes);
        this.event_ = bytes.t();
    }

    private void setEventDuration(double d) {
        this.eventDuration_ = d;
    }

    public final void setEventInfo(EventInfo eventInfo) {
        eventInfo.getClass();
        this.eventInfo_ = eventInfo;
    }

    private void setPageName(String str) {
        str.getClass();
        this.pageName_ = str;
    }

    private void setPageNameBytes(j_2 bytes) {
        g.g.b.a.checkByteStringIsUtf8(bytes);
        this.pageName_ = bytes.t();
    }

    private void setPlatform(String str) {
        str.getClass();
        this.platform_ = str;
    }

    private void setPlatformBytes(j_2 bytes) {
        g.g.b.a.checkByteStringIsUtf8(bytes);
        this.platform_ = bytes.t();
    }

    private void setSource(String str) {
        str.getClass();
        this.source_ = str;
    }

    private void setSourceBytes(j_2 bytes) {
        g.g.b.a.checkByteStringIsUtf8(bytes);
        this.source_ = bytes.t();
    }

    private void setTime(long j) {
        this.time_ = j;
    }

    private void setWebInfo(WebInfo webInfo) {
        webInfo.getClass();
        this.webInfo_ = webInfo;
    }

    public boolean containsSearchInfo(String str) {
        str.getClass();
        return internalGetSearchInfo().containsKey(str);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.f_2 method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Schema of the message fields for the lite runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\r\0\0\u0001\r\r\u0001\0\0\u0001\u0002\u0002\t\u0003\t\u0004\t\u0005\u0208\u0006\u0208\u0007\0\b\u0208\t\u0208\n\u0208\u000b\u0208\f2\r\t", new Object[]{"time_", "contentInfo_", "customGlobal_", "webInfo_", "platform_", "distinctId_", "eventDuration_", "event_", "source_", "pageName_", "action_", "searchInfo_", SearchInfoDefaults.defaultEntry, "eventInfo_"});
            case 3:
                return new Event();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1<Event> parser = PARSER;
                if (parser == null) {
                    synchronized (Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.c<>(DEFAULT_INSTANCE);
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
    public j_2 getActionBytes() {
        return j_2.l(this.action_);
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

    public j_2 getDistinctIdBytes() {
        return j_2.l(this.distinctId_);
    }

    public String getEvent() {
        return this.event_;
    }

    public j_2 getEventBytes() {
        return j_2.l(this.event_);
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
    public j_2 getPageNameBytes() {
        return j_2.l(this.pageName_);
    }

    public String getPlatform() {
        return this.platform_;
    }

    public j_2 getPlatformBytes() {
        return j_2.l(this.platform_);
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

    public String getSearchInfoOrDefault(String str, String str2) {
        str.getClass();
        n0<String, String> internalGetSearchInfo = internalGetSearchInfo();
        return internalGetSearchInfo.containsKey(str) ? internalGetSearchInfo.get(str) : str2;
    }

    public String getSearchInfoOrThrow(String str) {
        str.getClass();
        n0<String, String> internalGetSearchInfo = internalGetSearchInfo();
        if (internalGetSearchInfo.containsKey(str)) {
            return internalGetSearchInfo.get(str);
        }
        throw new IllegalArgumentException();
    }

    @Deprecated
    public String getSource() {
        return this.source_;
    }

    @Deprecated
    public j_2 getSourceBytes() {
        return j_2.l(this.source_);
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

    private n0<String, String> internalGetSearchInfo() {
        return this.searchInfo_;
    }

    // Swaps in a mutable copy before the map is first written to.
    private n0<String, String> internalGetMutableSearchInfo() {
        n0<String, String> map = this.searchInfo_;
        if (!map.b) {
            this.searchInfo_ = map.c();
        }
        return this.searchInfo_;
    }

    public static Event parseFrom(ByteBuffer byteBuffer, s registry) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static Event parseFrom(byte[] data) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Event parseFrom(j_2 bytes) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Event parseFrom(InputStream inputStream) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Event parseFrom(j_2 bytes, s registry) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Event parseFrom(k_2 input) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Event parseFrom(byte[] data, s registry) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Event parseFrom(InputStream inputStream, s registry) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static Event parseFrom(k_2 input, s registry) throws d0 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    static {
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        GeneratedMessageLite.registerDefaultInstance(Event.class, event);
    }
}
