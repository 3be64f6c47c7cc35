// Stand-in for the JPush SDK (not served by any registry): the outcome of an alias operation.
package cn.jpush.android.api;

/**
 * Handed to onAliasOperatorResult, which this stand-in never calls: setAlias completes at once.
 */
public class JPushMessage {
}
