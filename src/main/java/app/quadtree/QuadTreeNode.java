/*
 * Indexes point items in a region quadtree. Each node covers a Bounds rectangle and is either a
 * leaf holding items in an insertion-ordered set or an inner node with four child quadrants. add
 * routes a point down by comparing it with the midpoints and splits a leaf that grows past the
 * item limit. search visits only nodes whose bounds overlap the query and appends matches to the
 * caller's list.
 */
package app.quadtree;

import com.google.maps.android.quadtree.PointQuadTree;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

public final class QuadTreeNode {
    /**
     * The check is strictly greater, so a leaf splits when its 51st item arrives.
     */
    private static final int MAX_ITEMS = 50;
    /**
     * Past this depth, leaves keep every further item; otherwise more than 50 items at one point
     * would keep splitting, since they all route to the same child.
     */
    private static final int MAX_DEPTH = 40;

    public final Bounds bounds;
    public final int depth;
    /**
     * Null until the first add, and null again once the node splits; from then on only children is
     * used.
     */
    public LinkedHashSet<PointQuadTree.Item> items;
    public ArrayList<QuadTreeNode> children = null;

    public QuadTreeNode(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    public QuadTreeNode(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public final void add(double x, double y, PointQuadTree.Item point) {
        if (children != null) {
            // Children are ordered top-left, top-right, bottom-left, bottom-right.
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    children.get(0).add(x, y, point);
                } else {
                    children.get(1).add(x, y, point);
                }
            } else {
                if (x < bounds.midX) {
                    children.get(2).add(x, y, point);
                } else {
                    children.get(3).add(x, y, point);
                }
            }
        } else {
            if (items == null) {
                items = new LinkedHashSet<PointQuadTree.Item>();
            }
            // The set keeps equal items once, but the size check below still runs.
            items.add(point);

            // Split into four quadrants and move the items down once this node is full.
            if (items.size() > MAX_ITEMS && depth < MAX_DEPTH) {
                // Example: the 51st item at depth 0 creates four children at depth 1, and all 51
                // items are then re-added into them.
                children = new ArrayList<QuadTreeNode>(4);
                children.add(new QuadTreeNode(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
                children.add(new QuadTreeNode(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
                children.add(new QuadTreeNode(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
                children.add(new QuadTreeNode(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

                // items is cleared before the loop, so the re-adds route into the children instead
                // of back into this node. Each item is placed by its own getPoint() coordinates.
                LinkedHashSet<PointQuadTree.Item> old = items;
                items = null;
                for (PointQuadTree.Item item : old) {
                    add(item.getPoint().x, item.getPoint().y, item);
                }
            }
        }
    }

    public final void search(final Bounds searchBounds, final ArrayList<PointQuadTree.Item> results) {
        // intersects compares strictly, so a node that only touches the query along an edge is
        // skipped.
        if (!intersects(bounds, searchBounds)) {
            return;
        }

        if (children != null) {
            for(QuadTreeNode child : children) {
                child.search(searchBounds, results);
            }
        } else if (items != null) {
            // When the query covers the whole node, every item is taken without testing each
            // point.
            if (contains(searchBounds, bounds)) {
                results.addAll(items);
            } else {
                for (PointQuadTree.Item item : items) {
                    Point point = item.getPoint();
                    if (searchBounds.contains(point.x, point.y)) {
                        results.add(item);
                    }
                }
            }
        }
    }

    private static boolean intersects(Bounds a, Bounds b) {
        return b.minX < a.maxX && a.minX < b.maxX && b.minY < a.maxY && a.minY < b.maxY;
    }

    private static boolean contains(Bounds a, Bounds b) {
        return b.minX >= a.minX && b.maxX <= a.maxX && b.minY >= a.minY && b.maxY <= a.maxY;
    }
}
