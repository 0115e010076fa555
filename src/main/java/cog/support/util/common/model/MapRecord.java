package cog.support.util.common.model;

import java.util.HashMap;

/**
 * A map whose add returns itself, so that calls chain.
 */
public class MapRecord<K, V> extends HashMap<K, V> {
    public MapRecord<K, V> add(K key, V value) {
        put(key, value);
        return this;
    }
}
