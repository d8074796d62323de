/*
 * Java-side peer of a list view that the Mono runtime registers under a nested .NET type name; the
 * part after '+' names the inner type inside ObjectTypeFilterSelectorView. Static initialization
 * registers the class. The constructors create the Android base view before activating the managed
 * peer. A lazily created list pins objects that the runtime hands over.
 */
package cyneDor.android.core.views.widget.internal.filterSelector;

public class ObjectTypeFilterSelectorListView
	extends
		crc64aa309a15eb08b653.BindableListView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// The runtime finds the managed type by this assembly-qualified name, not by this Java
		// package.
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.Internal.FilterSelector.ObjectTypeFilterSelectorView+ObjectTypeFilterSelectorListView, CyneDor.Android.Core", ObjectTypeFilterSelectorListView.class, __md_methods);
	}


	public ObjectTypeFilterSelectorListView (android.content.Context context)
	{
		super (context);
		if (getClass () == ObjectTypeFilterSelectorListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.Internal.FilterSelector.ObjectTypeFilterSelectorView+ObjectTypeFilterSelectorListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ObjectTypeFilterSelectorListView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ObjectTypeFilterSelectorListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.Internal.FilterSelector.ObjectTypeFilterSelectorView+ObjectTypeFilterSelectorListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ObjectTypeFilterSelectorListView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The signature string has one 'Type, Assembly' entry per Java parameter, separated by
		// colons. Here the third entry matches defStyleAttr, which is autoboxed to Integer in the
		// argument array.
		if (getClass () == ObjectTypeFilterSelectorListView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.Internal.FilterSelector.ObjectTypeFilterSelectorView+ObjectTypeFilterSelectorListView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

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
		if (refList != null)
			refList.clear ();
	}
}
