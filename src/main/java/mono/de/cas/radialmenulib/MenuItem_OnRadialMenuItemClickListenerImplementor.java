/*
 * Java peer through which the mono.android runtime implements
 * MenuItem.OnRadialMenuItemClickListener. The static block registers the class with its native
 * method list, and the constructor activates the matching managed type. OnMenuItemClick forwards
 * to the native n_OnMenuItemClick. refList keeps objects passed to monodroidAddReference until
 * monodroidClearReferences.
 */
package mono.de.cas.radialmenulib;

public class MenuItem_OnRadialMenuItemClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		de.fentaro.radialmenulib.MenuItem.OnRadialMenuItemClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_OnMenuItemClick:()V:GetOnMenuItemClickHandler:DE.Cas.Radialmenulib.MenuItem/IOnRadialMenuItemClickListenerInvoker, AndroidRadialMenu\n" +
			"";
		mono.android.Runtime.register ("DE.Cas.Radialmenulib.MenuItem+IOnRadialMenuItemClickListenerImplementor, AndroidRadialMenu", MenuItem_OnRadialMenuItemClickListenerImplementor.class, __md_methods);
	}


	public MenuItem_OnRadialMenuItemClickListenerImplementor ()
	{
		super ();
		// Only a direct instance activates here; subclasses skip it.
		if (getClass () == MenuItem_OnRadialMenuItemClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("DE.Cas.Radialmenulib.MenuItem+IOnRadialMenuItemClickListenerImplementor, AndroidRadialMenu", "", this, new java.lang.Object[] {  });
	}

	public void OnMenuItemClick ()
	{
		n_OnMenuItemClick ();
	}

	private native void n_OnMenuItemClick ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
