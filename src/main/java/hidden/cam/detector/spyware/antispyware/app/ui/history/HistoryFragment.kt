/*
 * Hosts the history screen. It reads the saved history entries once when its view is created and
 * shows them in reverse order in a vertical RecyclerView through AdapterItemHistory. A settings
 * icon opens SettingsActivity. The top and bottom views get margins equal to the system status bar
 * and navigation bar heights, looked up from framework resources by name. The view binding is
 * created in onCreateView and cleared in onDestroyView, while onResume asks the adapter to rebind
 * its rows.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import hidden.cam.detector.spyware.antispyware.app.databinding.FragmentHistoryBinding
import hidden.cam.detector.spyware.antispyware.app.settings.SettingsActivity
import hidden.cam.detector.spyware.antispyware.app.util.SaveItemManagerHistory

class HistoryFragment : Fragment() {

    private var _binding: FragmentHistoryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Nullable because it exists only after onCreateView; it is not cleared in onDestroyView along
     * with the binding.
     */
    var adapterItemHistory: AdapterItemHistory? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Установка высоты нижнего вью
        setBottomMarginToNavigationBarHeight(binding.layoutBottom)
        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)

        val saveItemManagerHistory = SaveItemManagerHistory(context = requireContext())
        // Reversing puts the last entry returned by getSaveItems at the top of the list.
        val listHistory = saveItemManagerHistory.getSaveItems().reversed()

        adapterItemHistory = AdapterItemHistory(requireContext(), listHistory)
        adapterItemHistory?.setClickerFragment(this)
        binding.recyclerViewItemHistory.adapter = adapterItemHistory

        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerViewItemHistory.layoutManager = linearLayoutManager

        binding.imageSettings.setOnClickListener {
            val settingsActivityIntent = Intent(requireContext(), SettingsActivity::class.java)
            startActivity(settingsActivityIntent)
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebinding re-runs the purchase check in onBindViewHolder, for example after returning
        // from PurchaseActivity; the entries are still the ones read in onCreateView.
        adapterItemHistory?.notifyDataSetChanged()
    }

    /**
     * Nothing changes when the system reports no navigation bar. The cast needs a parent that
     * supplies margin layout params; otherwise it throws ClassCastException.
     */
    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = navigationBarHeight
            // Reassigning the params makes the view request a new layout, so the margin takes
            // effect.
            view.layoutParams = params
        }
    }

    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources = view.context.resources
        // getIdentifier returns 0 when the framework has no such dimension, and the margin is then
        // left unchanged. For example, a 24dp status bar at density 2.75 gives a 66-pixel margin.
        val statusBarHeightResourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightResourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(statusBarHeightResourceId)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight
            view.layoutParams = params
        }
    }

    private fun navigationBarExists(): Boolean {
        // Reads the framework's config_showNavigationBar flag; a device lacking that resource
        // counts as having no bar.
        val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return resourceId > 0 && resources.getBoolean(resourceId)
    }

    private fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Pixel size of the framework dimension, or 0 when it is absent; the caller only asks
        // after navigationBarExists has returned true.
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0 // Возвращаем 0, если навигационная панель отсутствует
        }
    }

}
