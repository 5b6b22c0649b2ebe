// Stand-in for the Play services Task API (not served here): a continuation given a successful task's result.
package i4;

public interface h_2<TResult, TContinuationResult> {
    i_2<TContinuationResult> a(TResult result) throws Exception;
}
