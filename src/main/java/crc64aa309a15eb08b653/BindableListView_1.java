/*
 * Java peer of a .NET bindable list view: a ListView that ties itself to a managed type through
 * mono.android.Runtime and TypeManager. Each constructor runs the ListView constructor first, then
 * asks TypeManager to activate the managed type with a colon-separated parameter signature and the
 * same arguments.
 */
package crc64aa309a15eb08b653;

public class BindableListView_1
	extends
		android.widget.ListView
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Runs once, when the class loads, binding this Java class to the managed type name before
		// any instance exists.
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Bindables.BindableListView`1, CyneDor.Android.Core", BindableListView_1.class, __md_methods);
	}


	public BindableListView_1 (android.content.Context context)
	{
		super (context);
		// A subclass instance fails this check, so its own constructor activates its type and this
		// one is not activated as well.
		if (getClass () == BindableListView_1.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Bindables.BindableListView`1, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public BindableListView_1 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == BindableListView_1.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Bindables.BindableListView`1, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public BindableListView_1 (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == BindableListView_1.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Bindables.BindableListView`1, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Created on first use. It holds objects handed in by the runtime so they stay reachable from
	 * this view until cleared.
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
		// The list is emptied but kept for reuse. If nothing was ever added there is nothing to
		// clear.
		if (refList != null)
			refList.clear ();
	}
}
