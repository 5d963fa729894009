package com.ralrero.freesing_app.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code ContentInfo}
 */
public final class ContentInfo extends
        com.google.protobuf.GeneratedMessageLite<
                ContentInfo, ContentInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder
{
    private ContentInfo() {
        status_ = "";
        platform_ = "";
        content_ = "";
        id_ = "";
        title_ = "";
        type_ = "";
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private String status_;

    /**
     * <pre>
     * 作品状态
     * </pre>
     *
     * <code>string status = 1;</code>
     */
    public String getStatus() {
        return status_;
    }

    /**
     * <pre>
     * 作品状态
     * </pre>
     *
     * <code>string status = 1;</code>
     */
    public com.google.protobuf.ByteString
    getStatusBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(status_);
    }

    /**
     * <pre>
     * 作品状态
     * </pre>
     *
     * <code>string status = 1;</code>
     */
    public final void setStatus(
            String value) {
        value.getClass();

        status_ = value;
    }

    private void clearStatus() {

        status_ = getDefaultInstance().getStatus();
    }

    /**
     * <pre>
     * 作品状态
     * </pre>
     *
     * <code>string status = 1;</code>
     */
    private void setStatusBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        status_ = value.toStringUtf8();
    }

    public static final int PLATFORM_FIELD_NUMBER = 2;
    private String platform_;

    /**
     * <pre>
     * 平台类型
     * </pre>
     *
     * <code>string platform = 2;</code>
     */
    public String getPlatform() {
        return platform_;
    }

    /**
     * <pre>
     * 平台类型
     * </pre>
     *
     * <code>string platform = 2;</code>
     */
    public com.google.protobuf.ByteString
    getPlatformBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(platform_);
    }

    /**
     * <pre>
     * 平台类型
     * </pre>
     *
     * <code>string platform = 2;</code>
     */
    private void setPlatform(
            String value) {
        value.getClass();

        platform_ = value;
    }

    private void clearPlatform() {

        platform_ = getDefaultInstance().getPlatform();
    }

    /**
     * <pre>
     * 平台类型
     * </pre>
     *
     * <code>string platform = 2;</code>
     */
    private void setPlatformBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        platform_ = value.toStringUtf8();
    }

    public static final int CONTENT_FIELD_NUMBER = 3;
    private String content_;

    /**
     * <pre>
     * 作品内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    public String getContent() {
        return content_;
    }

    /**
     * <pre>
     * 作品内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    public com.google.protobuf.ByteString
    getContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }

    /**
     * <pre>
     * 作品内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    private void setContent(
            String value) {
        value.getClass();

        content_ = value;
    }

    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }

    /**
     * <pre>
     * 作品内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    private void setContentBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();
    }

    public static final int ID_FIELD_NUMBER = 4;
    private String id_;

    /**
     * <pre>
     * 作品id
     * </pre>
     *
     * <code>string id = 4;</code>
     */
    public String getId() {
        return id_;
    }

    /**
     * <pre>
     * 作品id
     * </pre>
     *
     * <code>string id = 4;</code>
     */
    public com.google.protobuf.ByteString
    getIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }

    /**
     * <pre>
     * 作品id
     * </pre>
     *
     * <code>string id = 4;</code>
     */
    public final void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    private void clearId() {

        id_ = getDefaultInstance().getId();
    }

    /**
     * <pre>
     * 作品id
     * </pre>
     *
     * <code>string id = 4;</code>
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    public static final int TITLE_FIELD_NUMBER = 5;
    private String title_;

    /**
     * <pre>
     * 文件标题
     * </pre>
     *
     * <code>string title = 5;</code>
     */
    public String getTitle() {
        return title_;
    }

    /**
     * <pre>
     * 文件标题
     * </pre>
     *
     * <code>string title = 5;</code>
     */
    public com.google.protobuf.ByteString
    getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }

    /**
     * <pre>
     * 文件标题
     * </pre>
     *
     * <code>string title = 5;</code>
     */
    public final void setTitle(
            String value) {
        value.getClass();

        title_ = value;
    }

    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <pre>
     * 文件标题
     * </pre>
     *
     * <code>string title = 5;</code>
     */
    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 6;
    private String type_;

    /**
     * <code>string type = 6;</code>
     */
    public String getType() {
        return type_;
    }

    /**
     * <code>string type = 6;</code>
     */
    public com.google.protobuf.ByteString
    getTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }

    /**
     * <code>string type = 6;</code>
     */
    private void setType(
            String value) {
        value.getClass();

        type_ = value;
    }

    private void clearType() {

        type_ = getDefaultInstance().getType();
    }

    /**
     * <code>string type = 6;</code>
     */
    private void setTypeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();
    }

    public static ContentInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ContentInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ContentInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentInfo parseFrom(InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ContentInfo parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContentInfo parseDelimitedFrom(InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentInfo parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContentInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ContentInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContentInfo parseFrom(ByteBuffer byteBuffer)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ContentInfo parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ContentInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.google.protobuf.Parser<ContentInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ContentInfo();
            }
            case NEW_BUILDER: {
                return new ContentInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "status_",
                        "platform_",
                        "content_",
                        "id_",
                        "title_",
                        "type_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ContentInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ContentInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ContentInfo>(DEFAULT_INSTANCE);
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


    private static final ContentInfo DEFAULT_INSTANCE;

    static {
        ContentInfo defaultInstance = new ContentInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ContentInfo.class, defaultInstance);
    }

    public static ContentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ContentInfo> PARSER;

    /**
     * Protobuf type {@code ContentInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ContentInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder
    {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string status = 1;</code>
         */
        public String getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatus(
                String value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>string id = 4;</code>
         */
        public String getId() {
            return instance.getId();
        }

        /**
         * <code>string id = 4;</code>
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <code>string title = 5;</code>
         */
        public String getTitle() {
            return instance.getTitle();
        }

        /**
         * <code>string title = 5;</code>
         */
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }
    }
}
