// Stand-in for Firebase Remote Config (not served here): a listener given a key and a container.
package t3;

public interface b_2<K, V> {
    void a(K key, V value);
}
