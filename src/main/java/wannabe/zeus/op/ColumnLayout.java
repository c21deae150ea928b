/*
 * Computes and applies a one-column arrangement. The requested size and the positions both come
 * from a fresh walk over getComponents(), so nothing needs registering.
 */
package wannabe.zeus.op;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks a container's components top to bottom in the order they were added, each at its
 * preferred size and left-aligned.
 */
public class ColumnLayout implements LayoutManager
{
	public void addLayoutComponent(String name, Component comp) {}

	public void removeLayoutComponent(Component comp) {}

	/**
	 * Width is the widest child plus the side insets, and height is the sum of the heights plus
	 * the top and bottom insets. For example, children of 30x10 and 50x20 with insets of 2 give
	 * 54x34.
	 */
	public Dimension preferredLayoutSize(Container parent)
	{
		Insets in=parent.getInsets();
		Dimension size=new Dimension(0,0);
		for(Component c : parent.getComponents())
		{
			Dimension d=c.getPreferredSize();
			size.width=Math.max(size.width,d.width);
			size.height+=d.height;
		}
		size.width+=in.left+in.right;
		size.height+=in.top+in.bottom;
		return size;
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return preferredLayoutSize(parent);
	}

	/**
	 * The parent's actual size is ignored, so children are never stretched, and those below a
	 * short parent are cut off.
	 */
	public void layoutContainer(Container parent)
	{
		Insets in=parent.getInsets();
		int y=in.top;
		for(Component c : parent.getComponents())
		{
			Dimension d=c.getPreferredSize();
			c.setBounds(in.left,y,d.width,d.height);
			y+=d.height;
		}
	}
}
