package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK (a push service): told how setting the alias and tags went
 * (code 0 = set).
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
