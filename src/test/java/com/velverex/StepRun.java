package com.velverex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The run: starts the launcher on the phone and plays the file of steps named by -Dsteps.
 * Steps, one a line: "tap X Y [FRAMES]" (screen pixels from the top left, held FRAMES frames, 1
 * if left out), "back", "frames N" (N frames of 1/60 s), "dump"; "#" starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class StepRun {

	@Test
	public void run() throws Exception {
		Phone phone = new Phone();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
			String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
			System.out.println("> " + line);
			if (words[0].equals("tap"))
				phone.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]),
						words.length > 3 ? Integer.parseInt(words[3]) : 1);
			else if (words[0].equals("back"))
				phone.back();
			else if (words[0].equals("frames"))
				phone.frames(Integer.parseInt(words[1]));
			else if (words[0].equals("dump"))
				System.out.print(phone.dump());
			else if (!words[0].isEmpty())
				throw new IllegalArgumentException("unknown step: " + line);
		}
	}
}
