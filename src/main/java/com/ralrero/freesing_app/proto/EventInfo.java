package com.ralrero.freesing_app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code EventInfo}
 */
public final class EventInfo extends
        com.google.protobuf.GeneratedMessageLite<
                EventInfo, EventInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder
{
    private EventInfo() {
        action_ = "";
        event_ = "";
        currentPageName_ = "";
        sourcePageName_ = "";
    }

    public static final int ACTION_FIELD_NUMBER = 1;
    private String action_;

    /**
     * <code>string action = 1;</code>
     */
    public String getAction() {
        return action_;
    }

    /**
     * <code>string action = 1;</code>
     */
    public final void setAction(
            String value) {
        value.getClass();

        action_ = value;
    }

    public static final int EVENT_FIELD_NUMBER = 2;
    private String event_;

    /**
     * <code>string event = 2;</code>
     */
    public String getEvent() {
        return event_;
    }

    /**
     * <code>string event = 2;</code>
     */
    public final void setEvent(
            String value) {
        value.getClass();

        event_ = value;
    }

    public static final int CURRENT_PAGE_NAME_FIELD_NUMBER = 3;
    private String currentPageName_;

    /**
     * <code>string current_page_name = 3;</code>
     */
    public String getCurrentPageName() {
        return currentPageName_;
    }

    /**
     * <code>string current_page_name = 3;</code>
     */
    public final void setCurrentPageName(
            String value) {
        value.getClass();

        currentPageName_ = value;
    }

    public static final int SOURCE_PAGE_NAME_FIELD_NUMBER = 4;
    private String sourcePageName_;

    /**
     * <code>string source_page_name = 4;</code>
     */
    public String getSourcePageName() {
        return sourcePageName_;
    }

    /**
     * <code>string source_page_name = 4;</code>
     */
    private void setSourcePageName(
            String value) {
        value.getClass();

        sourcePageName_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EventInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventInfo();
            }
            case NEW_BUILDER: {
                return new EventInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "action_",
                        "event_",
                        "currentPageName_",
                        "sourcePageName_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EventInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (EventInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<EventInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final EventInfo DEFAULT_INSTANCE;

    static {
        EventInfo defaultInstance = new EventInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EventInfo.class, defaultInstance);
    }

    public static EventInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EventInfo> PARSER;

    /**
     * Protobuf type {@code EventInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    EventInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder
    {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string action = 1;</code>
         */
        public String getAction() {
            return instance.getAction();
        }

        /**
         * <code>string action = 1;</code>
         */
        public Builder setAction(
                String value) {
            copyOnWrite();
            instance.setAction(value);
            return this;
        }

        /**
         * <code>string event = 2;</code>
         */
        public String getEvent() {
            return instance.getEvent();
        }

        /**
         * <code>string event = 2;</code>
         */
        public Builder setEvent(
                String value) {
            copyOnWrite();
            instance.setEvent(value);
            return this;
        }

        /**
         * <code>string current_page_name = 3;</code>
         */
        public String getCurrentPageName() {
            return instance.getCurrentPageName();
        }

        /**
         * <code>string current_page_name = 3;</code>
         */
        public Builder setCurrentPageName(
                String value) {
            copyOnWrite();
            instance.setCurrentPageName(value);
            return this;
        }

        /**
         * <code>string source_page_name = 4;</code>
         */
        public String getSourcePageName() {
            return instance.getSourcePageName();
        }

        /**
         * <code>string source_page_name = 4;</code>
         */
        public Builder setSourcePageName(
                String value) {
            copyOnWrite();
            instance.setSourcePageName(value);
            return this;
        }
    }
}
