package adapter.loadmore.module

/**
 * Open and empty; LoadMoreConfigFactory returns this type, and subclasses supply the fields.
 */
open class LoadMoreModuleConfig
