package app.config

/**
 * Has no members; it is requested only as a dependency through NetworkDependencies and
 * OkHttpConfigLambda.
 */
class AppConfig
