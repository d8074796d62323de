// Stand-in for the .NET for Android runtime (a host program that no registry serves): it binds the
// native methods of a Java peer through the small JNI library monostub.c and, instead of calling
// managed code, records which managed handler each forwarded call reached, with its argument.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class Runtime {
	/** One call that a peer forwarded to a managed handler. */
	public record HandlerCall (String handler, Object peer, Object argument) {}

	/** Every forwarded call, in order; tests and the example read it. */
	public static final List<HandlerCall> handlerCalls = new ArrayList<> ();

	static {
		System.loadLibrary ("monostub");
	}

	private Runtime () {}

	/**
	 * Binds each native method listed in methods, one "name:signature:handler:managed type" a line,
	 * on peerClass.
	 */
	public static void register (String managedType, Class<?> peerClass, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			bind (peerClass, parts [0], parts [1], parts [2]);
		}
	}

	private static native void bind (Class<?> peerClass, String name, String signature, String handler);

	/** Called by the bound native functions of monostub.c. */
	static void forward (String handler, Object peer, Object argument)
	{
		handlerCalls.add (new HandlerCall (handler, peer, argument));
	}
}
