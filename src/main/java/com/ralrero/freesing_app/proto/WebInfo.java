package com.ralrero.freesing_app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code WebInfo}
 */
public final class WebInfo extends
        com.google.protobuf.GeneratedMessageLite<
                WebInfo, WebInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder
{
    private WebInfo() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(WebInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WebInfo();
            }
            case NEW_BUILDER: {
                return new WebInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WebInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (WebInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<WebInfo>(DEFAULT_INSTANCE);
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


    private static final WebInfo DEFAULT_INSTANCE;

    static {
        WebInfo defaultInstance = new WebInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                WebInfo.class, defaultInstance);
    }

    public static WebInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WebInfo> PARSER;

    /**
     * Protobuf type {@code WebInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    WebInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder
    {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
