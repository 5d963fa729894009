/*
 * Base exception whose message is the platform's simple class name in brackets, then msg; for
 * example, QqLogin gives "[QqLogin] " followed by the text.
 */
package app.login.error

abstract class PlatformException(platform: Platform<*>, msg: String) :
        Exception("[${platform.javaClass.simpleName}] $msg")
