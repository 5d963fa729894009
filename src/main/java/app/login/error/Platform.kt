/*
 * Empty generic base type that login platforms extend and that exceptions use for their message
 * prefix.
 */
package app.login.error

abstract class Platform<T> {

}
