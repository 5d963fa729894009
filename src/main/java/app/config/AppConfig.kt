package app.config

/**
 * Has no instance members; it is requested only as a dependency through NetworkDependencies and
 * OkHttpBuilderConfig.
 */
class AppConfig {
    companion object {
        /**
         * A backend base URL: the system property [key] when set (a run or a test pointing the app
         * at a server on this machine), else the code's own [default].
         */
        fun url(key: String, default: String): String = System.getProperty(key) ?: default
    }
}
