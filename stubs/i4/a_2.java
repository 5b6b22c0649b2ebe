// Stand-in for the Play services Task API (not served here): a continuation given the finished task.
package i4;

public interface a_2<TResult, TContinuationResult> {
    TContinuationResult a(i_2<TResult> task) throws Exception;
}
