/*
 * Binds a managed table view to a Java LinearLayout subclass. Loading the class registers it, and
 * every constructor activates the managed peer after the base view is constructed. The reference
 * methods let the runtime pin objects to this view and later release them all at once.
 */
package cyneDor.android.core.views.widget.list;

public class TableView
	extends
		cyneDor.android.core.views.bindables.BindingOwnerLinearLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// An empty method list means no Java method here forwards into managed code.
		mono.android.Runtime.register ("CyneDor.Android.Core.Views.Widget.List.TableView, CyneDor.Android.Core", TableView.class, __md_methods);
	}


	public TableView (android.content.Context context)
	{
		super (context);
		if (getClass () == TableView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.TableView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public TableView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == TableView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.TableView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public TableView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The Object array must line up with the signature string entry by entry: Context,
		// AttributeSet, then the boxed int.
		if (getClass () == TableView.class)
			mono.android.TypeManager.Activate ("CyneDor.Android.Core.Views.Widget.List.TableView, CyneDor.Android.Core", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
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
		// Does nothing when no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
