// Stand-in for the .NET for Android runtime (a host program that no registry serves): instead of
// creating the managed peer of a Java instance, it records which peer it was asked to create.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class TypeManager {
	/** One managed peer that Activate was asked to create. */
	public record Activation (String managedType, String constructorSignature, Object instance, Object[] arguments) {}

	/** Every activation, in order; tests and the example read it. */
	public static final List<Activation> activations = new ArrayList<> ();

	private TypeManager () {}

	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList)
	{
		activations.add (new Activation (typeName, sig, instance, parameterList));
	}
}
