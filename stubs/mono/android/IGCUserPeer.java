// Stand-in for the .NET for Android runtime (a host program that no registry serves): the
// interface through which the runtime keeps and drops references held by a Java peer.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
