package com.beldatra.mnkp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The direction in 40 steps that the stamina icon (MyCanvas), the pet and magnetised props steer by. */
@RunWith(RobolectricTestRunner.class) // MyCanvas builds a Handler as its class loads
public class AngleTest {

	@Test
	public void everyGetAngleGivesTheStepOfTheDirection() {
		for (int step = 0; step < 40; step++) {
			double a = Math.toRadians(step * 9);
			int dx = (int) Math.round(200 * Math.cos(a));
			int dy = (int) Math.round(-200 * Math.sin(a)); // screen y grows downward
			assertEquals("MyCanvas " + step, step, MyCanvas.getAngle(dx, dy));
			assertEquals("Pet " + step, step, Pet.getAngle(dx, dy));
			assertEquals("Prop " + step, step, Prop.getAngle(dx, dy));
			// the pet's guidance starts farther than 724 px from its target
			assertEquals("Pet far " + step, step, Pet.getAngle(dx * 5, dy * 5));
		}
		assertEquals(0, MyCanvas.getAngle(0, 0));
		assertEquals(0, Pet.getAngle(0, 0));
		assertEquals(0, Prop.getAngle(0, 0));
	}
}
