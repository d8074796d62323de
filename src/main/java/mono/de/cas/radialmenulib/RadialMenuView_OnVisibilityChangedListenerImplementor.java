/*
 * Java peer through which the mono.android runtime implements
 * RadialMenuView.OnVisibilityChangedListener. The static block registers the class with the
 * runtime, listing its four native callbacks. The constructor activates the matching managed type
 * for direct instances only. Each of the four listener methods passes its argument straight to its
 * native counterpart. refList keeps objects handed over by monodroidAddReference reachable until
 * monodroidClearReferences empties it.
 */
package mono.de.cas.radialmenulib;

public class RadialMenuView_OnVisibilityChangedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		de.fentaro.radialmenulib.RadialMenuView.OnVisibilityChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry names a native method, its JNI signature, a handler getter and
		// the managed invoker type; the register call below reads this string.
		__md_methods = 
			"n_onRadialMenuAppeared:(Lde/fentaro/radialmenulib/Id;)V:GetOnRadialMenuAppeared_Lde_fentaro_radialmenulib_Id_Handler:DE.Cas.Radialmenulib.RadialMenuView/IOnVisibilityChangedListenerInvoker, AndroidRadialMenu\n" +
			"n_onRadialMenuDisappeared:(Lde/fentaro/radialmenulib/MenuItem;)V:GetOnRadialMenuDisappeared_Lde_fentaro_radialmenulib_MenuItem_Handler:DE.Cas.Radialmenulib.RadialMenuView/IOnVisibilityChangedListenerInvoker, AndroidRadialMenu\n" +
			"n_onRadialMenuWillAppear:(Lde/fentaro/radialmenulib/Id;)V:GetOnRadialMenuWillAppear_Lde_fentaro_radialmenulib_Id_Handler:DE.Cas.Radialmenulib.RadialMenuView/IOnVisibilityChangedListenerInvoker, AndroidRadialMenu\n" +
			"n_onRadialMenuWillDisappear:(Lde/fentaro/radialmenulib/MenuItem;)V:GetOnRadialMenuWillDisappear_Lde_fentaro_radialmenulib_MenuItem_Handler:DE.Cas.Radialmenulib.RadialMenuView/IOnVisibilityChangedListenerInvoker, AndroidRadialMenu\n" +
			"";
		mono.android.Runtime.register ("DE.Cas.Radialmenulib.RadialMenuView+IOnVisibilityChangedListenerImplementor, AndroidRadialMenu", RadialMenuView_OnVisibilityChangedListenerImplementor.class, __md_methods);
	}


	public RadialMenuView_OnVisibilityChangedListenerImplementor ()
	{
		super ();
		// Subclasses skip activation here.
		if (getClass () == RadialMenuView_OnVisibilityChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("DE.Cas.Radialmenulib.RadialMenuView+IOnVisibilityChangedListenerImplementor, AndroidRadialMenu", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Appear callbacks receive an Id, disappear callbacks a MenuItem, as the signatures above
	 * declare.
	 */
	public void onRadialMenuAppeared (de.fentaro.radialmenulib.Id p0)
	{
		n_onRadialMenuAppeared (p0);
	}

	private native void n_onRadialMenuAppeared (de.fentaro.radialmenulib.Id p0);


	public void onRadialMenuDisappeared (de.fentaro.radialmenulib.MenuItem p0)
	{
		n_onRadialMenuDisappeared (p0);
	}

	private native void n_onRadialMenuDisappeared (de.fentaro.radialmenulib.MenuItem p0);


	public void onRadialMenuWillAppear (de.fentaro.radialmenulib.Id p0)
	{
		n_onRadialMenuWillAppear (p0);
	}

	private native void n_onRadialMenuWillAppear (de.fentaro.radialmenulib.Id p0);


	public void onRadialMenuWillDisappear (de.fentaro.radialmenulib.MenuItem p0)
	{
		n_onRadialMenuWillDisappear (p0);
	}

	private native void n_onRadialMenuWillDisappear (de.fentaro.radialmenulib.MenuItem p0);

	/**
	 * Created lazily on the first added reference.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Empties the list but keeps it for later additions; does nothing if nothing was ever
		// added.
		if (refList != null)
			refList.clear ();
	}
}
