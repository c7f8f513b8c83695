/*
 * Keeps modifier-local bookkeeping for one owner. It holds four growable vectors, each starting
 * with room for 16 entries, for provider nodes and keys and for layout nodes and keys. A flag
 * makes scheduleUpdate hand the owner only one task while the flag stays true. The static
 * visitSubtreeIf fills a set supplied by the caller from the nodes below a start node.
 */
package modifierlocal;

import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalModifierNode;
import androidx.compose.ui.platform.v_2;

import app.support.ScheduleUpdateTask;

import checks.Preconditions;

import java.util.HashSet;

import nodes.DelegatingTreeNode;
import nodes.NodeUtils;

import treenode.Node;

import vectors.ItemVector;

public final class ModifierLocalManager {
   public final v_2 owner;
   public boolean updateScheduled;
   public final ItemVector providerNodes;
   public final ItemVector providerKeys;
   public final ItemVector layoutNodes;
   public final ItemVector layoutKeys;

   public ModifierLocalManager(v_2 owner) {
      this.owner = owner;
      this.providerNodes = new ItemVector(new androidx.compose.ui.node.b_2[16]);
      this.providerKeys = new ItemVector(new LocalKey[16]);
      this.layoutNodes = new ItemVector(new androidx.compose.ui.node.c_2[16]);
      this.layoutKeys = new ItemVector(new LocalKey[16]);
   }

   // Depth-first walk below the start node: collects nodes reading the key and
   // does not descend past a node that provides the key itself.
   public static void visitSubtreeIf(Node start, LocalKey key, HashSet consumers) {
      Node root = start.node;
      // The start node must be attached; if it is not, Preconditions.fail is called before any
      // traversal.
      if (!root.isAttached) {
         Preconditions.fail("visitSubtreeIf called on an unattached node");
         throw null;
      }

      // An explicit stack replaces recursion, and popping from its end gives last-in, first-out
      // order.
      ItemVector stack = new ItemVector(new Node[16]);
      Node firstChild = root.child;
      // With no child, the root is handed to NodeUtils.addToVector to seed the stack; otherwise
      // the first child is the starting branch.
      if (firstChild == null) {
         NodeUtils.addToVector(stack, root);
      } else {
         stack.add(firstChild);
      }

      outer:
      while (stack.isNotEmpty()) {
         Node branch = (Node) stack.removeAt(stack.size - 1);
         // A clear 0x20 bit in aggregateChildKinds lets the whole chain be skipped without
         // checking each node.
         if ((branch.aggregateChildKinds & 0x20) != 0) {
            for (Node current = branch; current != null; current = current.child) {
               if ((current.kinds & 0x20) != 0) {
                  ItemVector pending = null;
                  Node candidate = current;
                  while (candidate != null) {
                     if (candidate instanceof ModifierLocalModifierNode) {
                        ModifierLocalModifierNode localNode = (ModifierLocalModifierNode) candidate;
                        if (localNode instanceof androidx.compose.ui.node.b_2) {
                           androidx.compose.ui.node.b_2 compatNode = (androidx.compose.ui.node.b_2) localNode;
                           // Collected only for nodes of type b_2 whose i0 is a
                           // ModifierLocalConsumer and whose l0 contains the key; the HashSet
                           // keeps each node once.
                           if (compatNode.i0 instanceof ModifierLocalConsumer && compatNode.l0.contains(key)) {
                              consumers.add(localNode);
                           }
                        }

                        if (localNode.H().providesModifierLocal(key)) {
                           // Jumping to the outer loop skips the push at its end, so nothing below
                           // this branch is queued and any nodes still in pending are dropped.
                           continue outer;
                        }
                     } else if ((candidate.kinds & 0x20) != 0 && candidate instanceof DelegatingTreeNode) {
                        Node delegate = ((DelegatingTreeNode) candidate).delegate;
                        int matches = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kinds & 0x20) != 0) {
                              // For example, with three matching delegates the first becomes the
                              // candidate, the second moves the candidate and itself into pending,
                              // and the third is added.
                              if (++matches == 1) {
                                 candidate = delegate;
                              } else {
                                 if (pending == null) {
                                    pending = new ItemVector(new Node[16]);
                                 }

                                 if (candidate != null) {
                                    pending.add(candidate);
                                    candidate = null;
                                 }

                                 pending.add(delegate);
                              }
                           }
                        }

                        // With exactly one match the candidate already points at it, so the loop
                        // goes on without popping; zero or several matches fall through to pop
                        // from pending.
                        if (matches == 1) {
                           continue;
                        }
                     }

                     candidate = NodeUtils.popFromVector(pending);
                  }
               }
            }
         }

         // Reached only when no provider of the key was found on this branch, so its subtree is
         // queued next.
         NodeUtils.addToVector(stack, branch);
      }
   }

   public final void scheduleUpdate() {
      if (!this.updateScheduled) {
         // Set before the task is handed over, so further calls do nothing while it stays true.
         this.updateScheduled = true;
         ScheduleUpdateTask task = new ScheduleUpdateTask(8, this);
         this.owner.G(task);
      }
   }
}
