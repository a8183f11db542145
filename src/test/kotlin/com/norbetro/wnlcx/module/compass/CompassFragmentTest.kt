/*
 * Exercises CompassFragment under Robolectric through CompassPage, whose start registers Koin
 * definitions, seeds the compass table and adds an accelerometer and a magnetic sensor. point
 * feeds a gravity reading and a magnetic reading, and the page turns them into quadrant texts, an
 * angle, an azimuth and a dial rotation. The tests cover following the sensors, the lock, being
 * hidden by another tab, the theme button, choosing among the twelve seeded dials (the choice
 * survives a reload from the table), VIP-only dials and the explanation page. Koin is started in
 * setUp and stopped in tearDown because its context is process-wide.
 */
package com.norbetro.wnlcx.module.compass

import android.app.Application
import android.view.View
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import com.anythink.nativead.api.ATNativeAdView
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.compass.CompassPage.angle
import com.norbetro.wnlcx.module.compass.CompassPage.badge
import com.norbetro.wnlcx.module.compass.CompassPage.label
import com.norbetro.wnlcx.module.compass.CompassPage.lockButton
import com.norbetro.wnlcx.module.compass.CompassPage.orientation
import com.norbetro.wnlcx.module.compass.CompassPage.point
import com.norbetro.wnlcx.module.compass.CompassPage.row
import com.norbetro.wnlcx.module.compass.CompassPage.sit
import com.norbetro.wnlcx.module.compass.explain.ExplainFragment
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import seed.DefaultDataSeeder
import navigation.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassFragmentTest {

    @Before
    fun setUp() = CompassPage.start()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun dialFollowsTheSensorsWithQuadrantTextsAndAngle() {
        val page = CompassPage.open()
        // The angle is the heading truncated toward zero and wrapped into 0–359. For example,
        // −45.5 becomes −45, then 315°; 60.5 becomes 60°. The second text is always the opposite
        // quadrant of the first.
        val cases = listOf(
            60.5 to Triple("东北", "西南", "60°"),
            150.5 to Triple("东南", "西北", "150°"),
            -45.5 to Triple("西北", "东南", "315°"),
            -120.5 to Triple("西南", "东北", "240°"),
        )
        for ((heading, texts) in cases) {
            point(heading)
            assertEquals(texts, Triple(orientation(page), sit(page), angle(page)))
            // az is the whole degrees of the heading; the dial turns the other way, in 200 ms
            assertEquals(-heading.toInt().toFloat(), page.lastRotation)
            assertEquals(heading.toInt(), page.viewModel.azimuthDegrees.value)
            val turn = page.binding.image.animation as RotateAnimation
            assertEquals(200L, turn.duration)
        }
    }

    @Test
    fun themeButtonRecoloursTheAngleWithTheOtherPanelTexts() {
        val page = CompassPage.open()
        (page.binding.bg.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        CompassPage.idle()
        val panel = page.binding.bg.getChildAt(1) as android.view.ViewGroup
        // Panel children 3 and 4 are the orientation and angle texts, and both must end up with
        // the same colour.
        val colors = (3..4).map { (panel.getChildAt(it) as android.widget.TextView).currentTextColor }
        assertEquals(listOf(0xFFC9C9C9.toInt(), 0xFFC9C9C9.toInt()), colors)
    }

    @Test
    fun lockedDialStopsFollowingAfterOneLastUpdate() {
        val page = CompassPage.open()
        point(60.5)
        // Without settle, the turn toward 100 is started but none of its frames run.
        point(100.5, settle = false)
        // a first frame of the new turn is drawn, then the lock comes while it runs
        page.rotateAnimation!!.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())
        lockButton(page).performClick()
        assertEquals(true, page.viewModel.mLockStatus.value)

        // Only a magnetic reading is sent, so the earlier gravity reading is reused.
        point(150.5, gravity = false)   // cancels the turn, sets the dial once (CompassRotateRunnable), texts once
        assertTrue(page.rotateAnimation!!.hasEnded())
        assertEquals("东南" to "150°", orientation(page) to angle(page))
        // The dial stays at the target of the turn that was running (−100), while the texts move
        // to the last reading (150°).
        assertEquals(-100f, page.lastRotation)

        point(-45.5)   // nothing follows any more
        assertEquals("东南" to "150°", orientation(page) to angle(page))
        assertEquals(-100f, page.lastRotation)
    }

    @Test
    fun hiddenByAnotherTabTheDialStopsFollowingAndFollowsAgainWhenShown() {
        // The fragment is added by hand instead of through CompassPage.open, so this test holds
        // the fragment manager and can hide and show the page.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = CompassFragment()
        val fragments = screen.get().supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, page).commitNow()
        point(60.5)
        fragments.beginTransaction().hide(page).commitNow()
        point(150.5)
        // A pause and resume while the page is hidden must not make the dial follow the sensors
        // again; only show does.
        screen.pause().resume()   // back from the background while another tab is shown
        point(150.5)
        assertEquals("60°", angle(page))
        fragments.beginTransaction().show(page).commitNow()
        point(150.5)
        assertEquals("150°", angle(page))
    }

    @Test
    fun choosingAUsableDialUsesItAndTheChoiceIsRestoredNextStart() {
        val page = CompassPage.open()
        // The list has one row per seeded compass entry. Row 0 is the dial in use.
        assertEquals(12, page.binding.rvBtn.adapter!!.itemCount)
        assertEquals(listOf("已使用", "使用"), listOf(label(row(page, 0)), label(row(page, 2))))

        // Choosing a usable dial swaps both the dial image and its pointer, and the "已使用" label
        // moves to the chosen row.
        row(page, 2).performClick()
        CompassPage.idle()
        assertEquals("compass3" to "compass3_pointer", page.viewModel.compassImage.value to page.viewModel.compassPointer.value)
        assertEquals("已使用", label(row(page, 2)))
        assertEquals("使用", label(row(page, 0)))

        // next start: the list is loaded again from the compass table
        DefaultDataSeeder.load()
        val next = CompassPage.open()
        assertEquals("compass3", next.viewModel.compassImage.value)
        assertEquals(listOf("使用", "已使用"), listOf(label(row(next, 0)), label(row(next, 2))))
    }

    @Test
    fun vipOnlyDialOpensTheMemberPageForANonMember() {
        val page = CompassPage.open()
        // Row 8 is a VIP-only dial, labelled 解锁 for a non-member.
        val vipRow = row(page, 8)
        assertEquals("解锁", label(vipRow))
        vipRow.performClick()
        CompassPage.idle()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(MemberFragment::class.java.name, started.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
        // The dial in use stays compass1 and the row keeps its 解锁 label, so the click only opened
        // the membership page.
        assertEquals("compass1", page.viewModel.compassImage.value)
        assertEquals("解锁", label(row(page, 8)))
        // only the VIP-only dials wear the VIP badge
        assertEquals(View.VISIBLE, badge(row(page, 8)))
        assertEquals(View.GONE, badge(row(page, 2)))
    }

    @Test
    fun explainButtonOpensTheExplanationPage() {
        val page = CompassPage.open()
        CompassPage.explainButton(page).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(ExplainFragment::class.java.name, started.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))

        // The started intent is built into a real activity, so the explanation page is checked as
        // it is shown.
        val explain = Robolectric.buildActivity(FragmentContainerActivity::class.java, started).setup().get()
        CompassPage.idle()
        val root = explain.window.decorView
        val text = explain.getString(R.string.compass_explain_text)
        val shown = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        // The explanation text must be shown exactly once.
        assertEquals(1, shown.size)
        // the native ad place stays empty: the ad stand-in has no ad
        assertEquals(0, root.findViewById<ATNativeAdView>(R.id.adContainer).childCount)
    }
}
