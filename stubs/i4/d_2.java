// Stand-in for the Play services Task API (not served here): a listener told when a task completes.
package i4;

public interface d_2<TResult> {
    void b(i_2<TResult> task);
}
