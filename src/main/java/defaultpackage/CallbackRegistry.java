/*
 * Keeps entries grouped under string keys, each entry holding a data class, a resource class and
 * an ab object. Lookups walk the keys in orderedKeys order and, inside a key, the entries in
 * registration order, so earlier keys give earlier results. register stores entries through
 * getOrCreateEntries, which appends a key it has not seen to the end of the order; moveKeysToFront
 * rearranges that order later. Every method is synchronized on the registry instance.
 */
package defaultpackage;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按键分组保存 {@link ab} 条目，查找时按键的顺序依次匹配。
 */
public class CallbackRegistry {
    //维护键的顺序，先出现的键在查找时优先
    public final List<String> orderedKeys = new ArrayList<>();
    /**
     * A key can sit in orderedKeys with no list here, for example after moveKeysToFront names a
     * new key, so both lookups skip keys whose list is null.
     */
    public final Map<String, List<RegistryEntry<?, ?>>> entriesByKey = new HashMap<>();
    
    /**
     * Puts the given keys first, in the given order, followed by the previously registered keys
     * that are not among them.
     * 重新排列键：给定的键按顺序排在最前，
     * 其余原有的键保持原来的顺序排在后面。
     */
    public synchronized void moveKeysToFront(@NonNull List<String> prioritizedKeys) {
        // Copy first, because orderedKeys is cleared next. Example: old order [a, b, c] with
        // prioritized [c, x] gives [c, x, a, b]; x is kept even if it has no entries.
        List<String> previousKeys = new ArrayList<>(orderedKeys);
        orderedKeys.clear();
        orderedKeys.addAll(prioritizedKeys);
        for (String previousKey : previousKeys) {
            if (!prioritizedKeys.contains(previousKey)) {
                orderedKeys.add(previousKey);
            }
        }
    }
    
    @NonNull
    public synchronized <T, R> List<Class<R>> findResourceClasses(
            @NonNull Class<T> modelClass, @NonNull Class<R> transcodeClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : orderedKeys) {
            List<RegistryEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry<?, ?> entry : entries) {
                // Resource classes are deduplicated, so a class matched under two keys appears
                // once, at the position of its first match.
                if (entry.matches(modelClass, transcodeClass) && !result.contains(entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }
    
    @NonNull
    public synchronized <T, R> List<ab<T, R>> getTranscoders(
            @NonNull Class<T> transcodeClass, @NonNull Class<R> decodeClass) {
        List<ab<T, R>> transcoders = new ArrayList<>();
        for (String key : orderedKeys) {
            List<RegistryEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry<?, ?> entry : entries) {
                // Unlike findResourceClasses there is no deduplication: every matching entry
                // contributes its object. The first argument is tested against the entry's
                // dataClass and the second against its resourceClass.
                if (entry.matches(transcodeClass, decodeClass)) {
                    transcoders.add((ab<T, R>) entry.transcoder);
                }
            }
        }
        return transcoders;
    }
    
    public synchronized <T, R> void register(
            @NonNull String key,
            @NonNull ab<T, R> transcoder,
            @NonNull Class<T> decodeClass,
            @NonNull Class<R> transcodeClass) {
        getOrCreateEntries(key).add(new RegistryEntry<>(decodeClass, transcodeClass, transcoder));
    }
    
    @NonNull
    public final synchronized List<RegistryEntry<?, ?>> getOrCreateEntries(@NonNull String key) {
        // New keys go to the end, so they have the lowest priority until moveKeysToFront is
        // called.
        if (!orderedKeys.contains(key)) {
            orderedKeys.add(key);
        }
        List<RegistryEntry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }
    
    
    public static class RegistryEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ab<T, R> transcoder;
        
        public RegistryEntry(
                @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ab<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
        
        public boolean matches(
                @NonNull Class<?> otherDataClass, @NonNull Class<?> otherResourceClass) {
            // The entry's data class must be the same as or a supertype of the queried one, and
            // the queried resource class the same as or a supertype of the entry's. Example: an
            // entry (Object, String) matches the query (Integer, CharSequence) but not (Integer,
            // Integer).
            return dataClass.isAssignableFrom(otherDataClass)
                    && otherResourceClass.isAssignableFrom(resourceClass);
        }
    }
}
