import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Build-time generator of the level assets: the eight level files named in SGame.FILENAME and the
 * best-click tables bestclicks.txt and bonusclicks.txt. Run as: java MakeLevels.java OUTDIR.
 * Each level starts from a board with every light off and takes k distinct random presses by its
 * mode's own rule (as Board68 and Board812 apply it), so it is solvable in k clicks, and k is the
 * level's best-click number. The seeds are fixed, so every build makes the same levels.
 */
public class MakeLevels {
	static String[] FILENAME = {"classic.txt", "easy.txt", "inter.txt", "hard.txt",
		"bonclassic.txt", "boneasy.txt", "boninter.txt", "bonhard.txt"};

	public static void main(String[] args) throws IOException {
		Path out = Path.of(args[0]);
		Files.createDirectories(out);
		StringBuilder best = new StringBuilder("Best clicks: classic, easy, intermediate, hard\n");
		StringBuilder bonusBest = new StringBuilder();
		for (int set = 0; set < 8; set++) {
			int mode = set % 4;
			int rows = mode < 2 ? 8 : 12;
			int cols = mode < 2 ? 6 : 8;
			Random random = new Random(1000 + set);
			StringBuilder levels = new StringBuilder();
			StringBuilder clicks = set < 4 ? best : bonusBest;
			for (int level = 0; level < 100; level++) {
				int k = (set < 4 ? 1 : 6) + level / 5;
				boolean[][] layer1, layer2;
				do {
					layer1 = new boolean[rows][cols];
					layer2 = new boolean[rows][cols];
					List<Integer> cells = new ArrayList<>();
					for (int i = 0; i < rows * cols; i++)
						cells.add(i);
					Collections.shuffle(cells, random);
					for (int i = 0; i < k; i++)
						press(mode, cells.get(i) / cols, cells.get(i) % cols, layer1, layer2);
				} while (allOff(layer1) && allOff(layer2));
				levels.append("Level ").append(level + 1).append('\n').append(line(layer1)).append('\n');
				if (mode > 0)
					levels.append(line(layer2)).append('\n');
				clicks.append(String.format("%02d", k));
			}
			clicks.append('\n');
			Files.writeString(out.resolve(FILENAME[set]), levels);
		}
		Files.writeString(out.resolve("bestclicks.txt"), best);
		Files.writeString(out.resolve("bonusclicks.txt"), bonusBest);
	}

	/** One press at (row, col): mode 0 as Board68.updateclassic, 1 and 2 as updateeasy and
	 * updateinter, 3 as Board812.updatehard. */
	static void press(int mode, int row, int col, boolean[][] layer1, boolean[][] layer2) {
		int[][] plus = {{0, 0}, {-1, 0}, {1, 0}, {0, 1}, {0, -1}};
		int[][] diagonals = {{1, 1}, {1, -1}, {-1, 1}, {-1, -1}};
		int[][] knights = {{2, 1}, {2, -1}, {1, 2}, {1, -2}, {-1, 2}, {-1, -2}, {-2, 1}, {-2, -1}};
		for (int[] d : plus)
			if (mode > 0)
				toggle(layer1, row + d[0], col + d[1]);
			else if (row + d[0] >= 0 && row + d[0] < layer1.length && col + d[1] >= 0 && col + d[1] < layer1[0].length)
				layer1[row + d[0]][col + d[1]] = !layer1[row + d[0]][col + d[1]];
		if (mode > 0)
			for (int[] d : diagonals)
				toggle(layer2, row + d[0], col + d[1]);
		if (mode == 3)
			for (int[] d : knights) {
				toggle(layer1, row + d[0], col + d[1]);
				toggle(layer2, row + d[0], col + d[1]);
			}
	}

	/** Switches a light, wrapping round the edges as SGame.split does. */
	static void toggle(boolean[][] layer, int row, int col) {
		int rows = layer.length, cols = layer[0].length;
		row = (row + rows) % rows;
		col = (col + cols) % cols;
		layer[row][col] = !layer[row][col];
	}

	static boolean allOff(boolean[][] layer) {
		for (boolean[] row : layer)
			for (boolean on : row)
				if (on)
					return false;
		return true;
	}

	/** '1' is a light that is off and '0' one that is on, as Loada.lights reads them. */
	static String line(boolean[][] layer) {
		StringBuilder s = new StringBuilder();
		for (boolean[] row : layer)
			for (boolean on : row)
				s.append(on ? '0' : '1');
		return s.toString();
	}
}
