/*
 * Holds four object slots whose meaning depends on the constructor. The view constructors store
 * views of one layout and copy them into alias fields. The no-argument constructor instead stores
 * a pool of size ten, a map from a node to its list of dependencies, a list and a set. visit reads
 * that map to produce a dependency-first ordering, so it works only on an instance made with the
 * no-argument constructor; on any other, the cast of view1 fails.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph {
    /**
     * Set only by the constructor that takes an ImageView; progressBar is set only by the one
     * taking a CustomActionBtn and a Toolbar.
     */
    public Object icon;
    public Object progressBar;
    public final Object rootView;
    public final Object view1;
    public final Object view2;
    public final Object view3;
    /** The same views under the names the screens read. */
    public Object root, layout, adjacency, order, visiting, compareButton, bannerImage, gameList, button, title, amount;

    public DependencyGraph(RelativeLayout relativeLayout, View view, ViewGroup viewGroup, View view2) {
        this.rootView = relativeLayout;
        this.view1 = view;
        this.view2 = viewGroup;
        this.view3 = view2;
        root = layout = rootView; adjacency = this.view1; order = this.view2; visiting = this.view3;
    }

    public DependencyGraph(RelativeLayout relativeLayout, AppCompatButton appCompatButton, View view, ViewGroup viewGroup, Toolbar toolbar) {
        this.rootView = relativeLayout;
        this.view1 = appCompatButton;
        this.view2 = view;
        this.view3 = viewGroup;
        root = layout = rootView; adjacency = compareButton = this.view1; order = bannerImage = this.view2; visiting = gameList = this.view3;
    }

    public DependencyGraph(RelativeLayout relativeLayout, CustomActionBtn appCompatButton, View view, Toolbar toolbar, View view2) {
        this.rootView = relativeLayout;
        this.view1 = appCompatButton;
        this.view2 = view;
        this.view3 = view2;
        root = layout = rootView; adjacency = this.view1; order = this.view2; visiting = this.view3;
        // progressBar is the same object as view2.
        this.progressBar = view;
    }

    public DependencyGraph() {
        // Graph mode: the aliases stay null, and view1 is the dependency map that visit reads.
        this.rootView = new androidx.core.util.Pools.SimplePool(10);
        this.view1 = new androidx.collection.SimpleArrayMap();
        this.view2 = new ArrayList<>();
        this.view3 = new HashSet<>();
    }

    public DependencyGraph(RelativeLayout relativeLayout, CustomActionBtn actionBtn, ImageView imageView, TextView textView, TextView textView2) {
        this.view1 = actionBtn;
        // Here rootView holds the image view, while root and layout hold the layout; icon is the
        // image view again.
        this.rootView = imageView;
        this.view2 = textView;
        this.view3 = textView2;
        root = layout = relativeLayout; adjacency = button = view1; order = title = view2; visiting = amount = view3;
        this.icon = imageView;
    }

    public DependencyGraph(RelativeLayout relativeLayout, ImageButton imageButton, ImageView imageView, RelativeLayout relativeLayout2, TextView textView) {
        this.view1 = imageButton;
        this.view2 = imageView;
        // rootView is the second layout argument, while root and layout hold the first.
        this.rootView = relativeLayout2;
        this.view3 = textView;
        root = layout = relativeLayout; adjacency = view1; order = view2; visiting = view3;
    }

    /**
     * Adds t to result after all its dependencies, depth first. Example with a→[b] and b→[c]:
     * visit(a) recurses to b, then c, and appends c, then b, then a, giving [c, b, a]. With a→[b]
     * and b→[a], the second visit of a throws. A node without an entry in the map is appended at
     * once.
     */
    public void visit(Object t, ArrayList result, HashSet visited) {
        // 该节点已经添加到结果，不需要访问它的依赖关系了
        if (result.contains(t)) {
            return;
        }
        // 检测是否有环
        if (visited.contains(t)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(t);

        ArrayList dependencies = (ArrayList) ((androidx.collection.SimpleArrayMap) view1).getOrDefault(t, null);
        if (dependencies != null) {
            for (int i = 0, size = dependencies.size(); i < size; i++)
                visit(dependencies.get(i), result, visited);
        }
        // Removing t here keeps visited limited to the current call chain, so two nodes sharing a
        // dependency are not taken for a cycle; the shared node is skipped through result instead.
        visited.remove(t);
        result.add(t);
    }

}
