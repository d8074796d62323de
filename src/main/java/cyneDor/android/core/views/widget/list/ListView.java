/*
 * Java peer for a managed list widget; it extends a binding-owning LinearLayout, not Android's
 * ListView widget. Class loading registers the type with the runtime. Each constructor activates
 * the managed object after the base view exists, and only when this exact class is being built.
 */
package cyneDor.android.core.views.widget.list;

public class ListView
	extends
		cyneDor.android.core.views.bindables.BindingOwnerLinearLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registration runs once, when the class is initialized, before any constructor can reach
		// activation.
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.List.ListView, CyneDor.Android.Core", ListView.class, __md_methods);
	}


	public ListView (android.content.Context context)
	{
		super (context);
		if (getClass () == ListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.ListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ListView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.ListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ListView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.ListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Read and written only by the two peer methods below.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object for reuse, so a later add does not reallocate it.
		if (refList != null)
			refList.clear ();
	}
}
