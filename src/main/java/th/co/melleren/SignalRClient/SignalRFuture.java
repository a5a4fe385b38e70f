package th.co.melleren.SignalRClient;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * The outcome of an asynchronous operation. It completes once, with a result or an error;
 * later results and errors are ignored.
 */
public class SignalRFuture<V> {

	private final CountDownLatch mDone = new CountDownLatch(1);
	private V mResult;
	private Throwable mError;
	private Action<Throwable> mErrorHandler;
	private Runnable mCancelHandler;

	public void setResult(V result) {
		synchronized (this) {
			if (mDone.getCount() == 0) {
				return;
			}
			mResult = result;
			mDone.countDown();
		}
	}

	/**
	 * Fails the future and hands the error to the error handler, if it is still pending.
	 */
	public void triggerError(Throwable error) {
		Action<Throwable> handler;
		synchronized (this) {
			if (mDone.getCount() == 0) {
				return;
			}
			mError = error;
			mDone.countDown();
			handler = mErrorHandler;
		}
		if (handler != null) {
			runErrorHandler(handler, error);
		}
	}

	/**
	 * Sets the handler for the error; called at once if the future has already failed.
	 */
	public void onError(Action<Throwable> handler) {
		Throwable error;
		synchronized (this) {
			mErrorHandler = handler;
			error = mError;
		}
		if (error != null) {
			runErrorHandler(handler, error);
		}
	}

	public synchronized void onCancelled(Runnable handler) {
		mCancelHandler = handler;
	}

	/**
	 * Runs the cancel handler, then fails the future with a CancellationException.
	 */
	public void cancel() {
		Runnable handler;
		synchronized (this) {
			handler = mCancelHandler;
		}
		if (handler != null) {
			handler.run();
		}
		triggerError(new CancellationException());
	}

	/**
	 * Waits for the outcome: returns the result, or throws the error wrapped.
	 */
	public V get() throws InterruptedException, ExecutionException {
		mDone.await();
		if (mError != null) {
			throw new ExecutionException(mError);
		}
		return mResult;
	}

	private static void runErrorHandler(Action<Throwable> handler, Throwable error) {
		try {
			handler.run(error);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
